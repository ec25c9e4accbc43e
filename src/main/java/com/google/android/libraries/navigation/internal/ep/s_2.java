package com.google.android.libraries.navigation.internal.ep;

import java.util.Locale;

/**
 * A quaternion with the vector part in a, b and c and the scalar part in d.
 */
public class s_2 {

  public float a;
  public float b;
  public float c;
  public float d;

  public s_2() {
    this.a = 0.0f;
    this.b = 0.0f;
    this.c = 0.0f;
    this.d = 1.0f;
  }

  public s_2(float x, float y, float z, float w) {
    this.a = x;
    this.b = y;
    this.c = z;
    this.d = w;
  }

  public final s_2 c(s_2 q) {
    a = q.a;
    b = q.b;
    c = q.c;
    d = q.d;

    return this;
  }

  public final s_2 a(float x, float y, float z, float w) {
    this.a = x;
    this.b = y;
    this.c = z;
    this.d = w;

    return this;
  }

  public final s_2 a() {
    this.a = 0f;
    this.b = 0f;
    this.c = 0f;
    this.d = 1f;

    return this;
  }

  // Sets this to first * conjugate(second).
  private final s_2 c(s_2 first, s_2 second) {
    float qax = first.a, qay = first.b, qaz = first.c, qaw = first.d;
    float qbx = second.a, qby = second.b, qbz = second.c, qbw = second.d;

    this.a = -qbx * qaw + qax * qbw + -qbz * qay - -qby * qaz;
    this.b = -qby * qaw - -qbz * qax + qay * qbw + -qbx * qaz;
    this.c = -qbz * qaw + -qby * qax - -qbx * qay + qaz * qbw;
    this.d = qaw * qbw - qax * -qbx - qay * -qby - qaz * -qbz;

    return this;
  }

  public final s_2 b(s_2 q) {
    // n is the squared norm, the dot product of q with itself.
    float n = q.a(q);
    // For n = 1.0001 this gives 1.00005, which matches sqrt to float precision.
    if (Math.abs(1.0f - n) < 0.0002f) {
      // Near 1 the square root is approximated by its first order Taylor expansion.
      n = (1.0f + n) / 2.0f;
    } else {
      n = (float) Math.sqrt(n);
    }
    // Avoid dividing by zero; fall back to the identity instead.
    if (n != 0.0f) {
      n = 1.0f / n;

      this.a = q.a * n;
      this.b = q.b * n;
      this.c = q.c * n;
      this.d = q.d * n;
    } else {
      a(0.0f, 0.0f, 0.0f, 1.0f);
    }

    return this;
  }

  public final float a(s_2 other) {
    return a * other.a + b * other.b + c * other.c + d * other.d;
  }

  /**
   * q and -q describe the same rotation, so only the signs change.
   */
  public final s_2 a(float scale) {
    a *= -1;
    b *= -1;
    c *= -1;
    d *= -1;

    return this;
  }

  // Sets this to the product first * second.
  public final s_2 a(s_2 first, s_2 second) {
    float qax = first.a, qay = first.b, qaz = first.c, qaw = first.d;
    float qbx = second.a, qby = second.b, qbz = second.c, qbw = second.d;

    this.a = qaw * qbx + qax * qbw + qay * qbz - qaz * qby;
    this.b = qaw * qby - qax * qbz + qay * qbw + qaz * qbx;
    this.c = qaw * qbz + qax * qby - qay * qbx + qaz * qbw;
    this.d = qaw * qbw - qax * qbx - qay * qby - qaz * qbz;

    return this;
  }

  // Sets this to conjugate(first) * second.
  public final s_2 b(s_2 first, s_2 second) {
    float qax = first.a, qay = first.b, qaz = first.c, qaw = first.d;
    float qbx = second.a, qby = second.b, qbz = second.c, qbw = second.d;

    this.a = qaw * qbx - qax * qbw - qay * qbz + qaz * qby;
    this.b = qaw * qby + qax * qbz - qay * qbw - qaz * qbx;
    this.c = qaw * qbz - qax * qby + qay * qbx - qaz * qbw;
    this.d = qaw * qbw + qax * qbx + qay * qby + qaz * qbz;

    return this;
  }

  /*
   * Stores in this the rotation described by the given quaternion with its angle scaled by
   * factor.
   */
  private final s_2 a(s_2 end, float factor) {
    // acos returns NaN when w lies outside [-1, 1]; use an angle of zero then.
    final double angle = (end.d > 1 || end.d < -1) ? 0.0 : Math.acos(end.d);
    // end.d is taken as the cosine of angle, so end must be unit length; at angle 0 the vector
    // part is kept as is.
    double s = Math.sin(angle);
    double d = (s != 0) ? Math.sin(factor * angle) / s : 1.0;

    this.a = (float) (end.a * d);
    this.b = (float) (end.b * d);
    this.c = (float) (end.c * d);
    this.d = (float) Math.cos(factor * angle);

    return this;
  }

  private final s_2 b(float x, float y, float z, float angle) {
    // The axis length scales the rotation: axis (0, 0, 2) with angle pi/2 turns by pi about z. An
    // axis no longer than 1e-10 gives a zero vector part.
    float l = (float) Math.sqrt(x * x + y * y + z * z);
    final float rad = angle * l;
    final float sin_a = (l > 1.0E-10) ? (float) Math.sin(rad / 2) / l : 0f;

    this.a = x * sin_a;
    this.b = y * sin_a;
    this.c = z * sin_a;
    this.d = (float) Math.cos(rad / 2);

    return this;
  }

  public final s_2 a(float[] axis, float angle) {
    return b(axis[0], axis[1], axis[2], angle);
  }

  /**
   * Writes a row-major 3x3 rotation into m[0..8]; the diagonal form holds only for a unit
   * quaternion.
   */
  public final void b(float[] m) {
    final float x2 = a * 2f;
    final float y2 = b * 2f;
    final float z2 = c * 2f;

    final float wx = d * x2;
    final float wy = d * y2;
    final float wz = d * z2;

    final float xx = a * x2;
    final float xy = a * y2;
    final float xz = a * z2;

    final float yy = b * y2;
    final float yz = b * z2;
    final float zz = c * z2;

    m[0] = 1f - (yy + zz);
    m[1] = xy - wz;
    m[2] = xz + wy;

    m[3] = xy + wz;
    m[4] = 1f - (zz + xx);
    m[5] = yz - wx;

    m[6] = xz - wy;
    m[7] = yz + wx;
    m[8] = 1f - (xx + yy);
  }

  /**
   * Reads a row-major rotation. Each branch divides by an s built from the largest of the trace
   * and the diagonal terms, which keeps s away from zero; the identity gives tr 3, s 4, d 1.
   */
  public final s_2 a(float[] m) {
    float s;
    final float tr = m[0] + m[4] + m[8];
    if (tr > 0.000001f) {
      s = (float) (Math.sqrt(tr + 1.0f) * 2.0);
      d = 0.25f * s;
      a = (m[7] - m[5]) / s;
      b = (m[2] - m[6]) / s;
      c = (m[3] - m[1]) / s;
    } else if (m[0] > m[4] && m[0] > m[8]) {
      s = (float) (Math.sqrt(m[0] + 1.0f - m[4] - m[8]) * 2.0);
      d = (m[7] - m[5]) / s;
      a = 0.25f * s;
      b = (m[3] + m[1]) / s;
      c = (m[2] + m[6]) / s;
    } else if (m[4] > m[8]) {
      s = (float) (Math.sqrt(m[4] + 1.0f - m[0] - m[8]) * 2.0);
      d = (m[2] - m[6]) / s;
      a = (m[3] + m[1]) / s;
      b = 0.25f * s;
      c = (m[7] + m[5]) / s;
    } else {
      s = (float) (Math.sqrt(m[8] + 1.0f - m[0] - m[4]) * 2.0); // S=4*qz
      d = (m[3] - m[1]) / s;
      a = (m[2] + m[6]) / s;
      b = (m[7] + m[5]) / s;
      c = 0.25f * s;
    }
    return this;
  }

  @Override
  public String toString() {
    // Locale.US keeps the decimal separator as '.' under any device locale.
    return String.format(Locale.US, "[%f, %f, %f, %f]", a, b, c, d);
  }

  /**
   * Spherical interpolation between two quaternions: alpha 0 gives start, alpha 1 gives end. The
   * result is stored in this.
   *
   * @param start the first quaternion
   * @param end the second quaternion
   * @param alpha the interpolation coefficient
   */
  public final s_2 a(s_2 start, s_2 end, float alpha) {
    // this = start * conj(end), raised to the power 1 - alpha, then times end: for unit inputs
    // alpha 0 yields start and alpha 1 yields end.
    c(start, end);
    a(this, 1.0f - alpha);
    // Passing this as an operand works because each product copies its inputs into locals before
    // writing.
    a(this, end);
    return this;
  }
}
