package localization.flutter;

/**
 * parse turns text into a number; format renders a number as text.
 */
public interface NumberParser {
   double parse(String valueString);

   String format(double value);
}
