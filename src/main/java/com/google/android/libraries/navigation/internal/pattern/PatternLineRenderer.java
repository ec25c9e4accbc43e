/*
 * Draws pattern lines with a shader whose source texts, attribute names and uniform names all come
 * from one helper object. ShaderProgram looks up every uniform location once in bindLocations.
 * applyUniforms then reads those stored locations on each draw to upload colors, widths, dash
 * offsets, a time value and viewport values. The scale, zoom, opacity and flat values it sends are
 * inherited fields that ZoomScaledLayer.update or setScale keep current, so one of those runs
 * before applyUniforms if the frame is to use fresh values.
 */
package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.geo.mapcore.renderer.FrameParams;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.ProgramBase;
import com.google.android.libraries.geo.mapcore.renderer.Renderable2;
import com.google.android.libraries.geo.mapcore.renderer.RendererMarker;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.timing.TimeSource;
import com.google.android.libraries.navigation.internal.viewstate.DashState;
import com.google.android.libraries.navigation.internal.viewstate.ViewportState;

/**
 * Renders polylines whose patterns are described using textures.
 */
public final class PatternLineRenderer extends ZoomScaledLayer {
  private RendererMarker marker;

  /** The last time value provided. */
  private float lastValue = -Float.MAX_VALUE;

  /**
   * Pre-allocated space for dash offset information taken from the viewport state.
   */
  private final float[] dashOffsets = new float[16];

  /**
   * This is the second half of the clipMin uniform pair, which starts at -Float.MAX_VALUE; the
   * shown code never assigns it after its declaration.
   */
  private float maxValue = Float.MAX_VALUE;
  /** Optional provider of the time value. */
  private final TimeSource timeSource;

  /**
   * Without a time source, lastValue is never refreshed, so the clipMax uniform keeps receiving
   * -Float.MAX_VALUE.
   */
  public PatternLineRenderer(float scale, ViewportState viewport) {
    this(scale, viewport, null, null);
  }

  public PatternLineRenderer(
      float scale, ViewportState viewport,
      RendererMarker rm, TimeSource timeSource) {
    // The scale argument becomes ZoomScaledLayer's zoomBi, which gives zoomFactor = 2^(22 -
    // scale); for example, a scale of 20 gives 4.
    super(ShaderProgram.class, scale, viewport);
    this.timeSource = timeSource;
  }

  /**
   * Shader program for pattern lines.
   */
  public static class ShaderProgram extends ProgramBase {
    /**
     * There are six attribute names in slot order, taken from UniformNames at slots 0, 4 and 5;
     * slots 1 to 3 hold the string "unused".
     */
    private final String[] attributeNames;
    /**
     * This helper is the single source of the vertex and fragment shader texts and of both name
     * tables used here.
     */
    private final CameraHelper sources = new CameraHelper();
    // Shader-associated state.
    private int positionAttr;
    private int indexAttr;
    private int normalAttr;
    private int texCoordAttr;
    private int colorAttr;
    private int dashArrayLoc;
    public int colorLoc;
    public int widthLoc;
    public int offsetLoc;
    public int rangeLoc;
    public int dashLoc;
    public int scaleLoc;
    public int zoomLoc;
    public int alphaLoc;
    public int textureLoc;
    public int maskLoc;
    public int opacityLoc;
    public int flatLoc;
    public int viewportLoc;
    public int minLoc;
    public int maxLoc;
    public int clipMinLoc;
    public int clipMaxLoc;

    public ShaderProgram() {
      final String unused = "unused";
      UniformNames p = sources.uniformNames;
      attributeNames =
          new String[] {
              p.primaryName,
              unused,
              unused,
              unused,
              p.secondaryName,
              p.tertiaryName
          };
    }

    @Override
    public final String vertexSource() {
      return sources.vertexShader;
    }

    @Override
    public final String fragmentSource() {
      return sources.fragmentShader;
    }

    @Override
    public final String[] getAttributeNames() {
      return attributeNames;
    }

    /**
     * Each location is found by name in the helper's parameter table and stored in a field that
     * applyUniforms later reads.
     */
    @Override
    protected final void bindLocations(GlContext gl, int program) {
      EventParamsFactory n = sources.parameterNames;
      indexAttr = gl.getLocation(program, n.indexAttribute);
      texCoordAttr = gl.getLocation(program, n.texCoordAttribute);
      positionAttr = gl.getLocation(program, n.positionAttribute);
      normalAttr = gl.getLocation(program, n.normalAttribute);
      colorAttr = gl.getLocation(program, n.colorAttribute);
      dashArrayLoc = gl.getLocation(program, n.dashArray);

      // Sets these five locations to the fixed integers 5, 1, 2, 3 and 4 once at bind time;
      // applyUniforms does not change them.
      gl.setInt(indexAttr, 5);
      gl.setInt(texCoordAttr, 1);
      gl.setInt(positionAttr, 2);
      gl.setInt(normalAttr, 3);
      gl.setInt(colorAttr, 4);
      // Uploads the 14 DASH_PATTERNS ints as 7 int pairs.
      gl.setIntVec2(
          dashArrayLoc, RenderConstants.DASH_PATTERNS.length / 2, RenderConstants.DASH_PATTERNS, 0);

      this.colorLoc = gl.getLocation(program, n.color);
      this.widthLoc = gl.getLocation(program, n.width);
      this.baseScaleLoc = gl.getLocation(program, n.baseScale);
      this.dashLoc = gl.getLocation(program, n.dash);
      this.offsetLoc = gl.getLocation(program, n.offset);
      this.scaleLoc = gl.getLocation(program, n.scale);
      this.zoomLoc = gl.getLocation(program, n.zoom);
      this.alphaLoc = gl.getLocation(program, n.alpha);
      this.textureLoc = gl.getLocation(program, n.texture);
      this.maskLoc = gl.getLocation(program, n.mask);
      this.opacityLoc = gl.getLocation(program, n.opacity);
      this.flatLoc = gl.getLocation(program, n.flat);
      this.viewportLoc = gl.getLocation(program, n.viewport);
      this.rangeLoc = gl.getLocation(program, n.range);
      this.minLoc = gl.getLocation(program, n.min);
      this.maxLoc = gl.getLocation(program, n.max);
      this.clipMinLoc = gl.getLocation(program, n.clipMin);
      this.clipMaxLoc = gl.getLocation(program, n.clipMax);
    }
  }

  @Override
  protected final void applyUniforms(GlContext gl, Renderable2 renderable, FrameParams frame,
                                     float[] colors, float[] widths, float[] alphas) {
    super.applyUniforms(gl, viewport, frame, colors, widths, alphas);
    // The base program is cast to ShaderProgram so that the locations stored in bindLocations can
    // be used.
    final PatternLineRenderer.ShaderProgram prg = Checks.checkNotNull((ShaderProgram) program);
    // Refresh the last value from the time source if one is set.
    if (this.timeSource != null) {
      // With a time source present, every call replaces lastValue with the current time before it
      // is uploaded as clipMax.
      this.lastValue = timeSource.currentTime();
    }

    gl.setMatrix(prg.colorLoc, 1, false, colors, 0);
    gl.setMatrix(prg.widthLoc, 1, false, widths, 0);
    // clipMin gets the pair (-Float.MAX_VALUE, maxValue), and clipMax gets the latest time value.
    gl.setFloat2(prg.clipMinLoc, -Float.MAX_VALUE, this.maxValue);
    gl.setFloat(prg.clipMaxLoc, this.lastValue);

    DashState dashInfo = viewport.dashState();
    // Copies at most 8 offsets into the even slots 0, 2, ..., 14 and leaves the odd slots at 0.
    // Because the array is reused, any even slot not overwritten keeps its value from an earlier
    // call. All 16 floats are sent as 8 vec2 values.
    for (int index = 0; index < 8
        && index < dashInfo.offsets.length; index++) {
      dashOffsets[2 * index] = dashInfo.offsets[index];
    }
    gl.setFloatVec2(prg.dashLoc, dashOffsets.length / 2, dashOffsets, 0);

    // The inherited scale comes from update: with zoomFactor 4, baseScale 1, zoom 15.3 and bearing
    // 0, the zoom is floored to 15.25, giving 4 * 2^-15.25.
    gl.setFloat(prg.offsetLoc, scale);
    float c = colors[0];
    // Both of these uniforms scale colors[0], and the zoom uniform's factor is exactly twice the
    // scale uniform's factor.
    gl.setFloat(prg.scaleLoc, 5.368709E08F * c);
    gl.setFloat(prg.zoomLoc, c * 1.0737418E09F);
    gl.setFloat(prg.textureLoc, 1.0f);
    // This sends 1 when the layer is flat and 0 otherwise.
    gl.setInt(prg.alphaLoc, (this.flat ? 1 : 0));
    gl.setInt(prg.maskLoc, 0);
    gl.setFloat(prg.opacityLoc, this.zoom);
    gl.setFloat(prg.flatLoc, this.opacity);

    // The viewport's scale factor and mode are sent, followed by the dash state's min and max.
    gl.setFloat(prg.viewportLoc, viewport.scaleFactor());
    gl.setInt(prg.rangeLoc, viewport.mode);
    gl.setFloat(prg.minLoc, dashInfo.min);
    gl.setFloat(prg.maxLoc, dashInfo.max);
  }
}
