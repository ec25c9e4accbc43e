package map.settings;

/** Event: the home page, hidden behind another page, is shown again. */
public class Sentinel {
}
