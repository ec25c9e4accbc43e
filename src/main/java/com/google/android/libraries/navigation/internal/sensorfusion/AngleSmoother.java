package com.google.android.libraries.navigation.internal.sensorfusion;

/**
 * Smoothing filter for angle values.
 * Treated as a second-order system with target position and velocity.
 */
public final class AngleSmoother {
  private final boolean wrapAround; // If true, constrain output value to [0, 360)
  private float value;
  private float velocity = 0.0f;
  private long timestamp = 0L;

  /** Creates a smoothing filter; with {@code wrapAround} set, the output is kept in [0, 360). */
  public AngleSmoother(boolean wrapAround) {
    this.wrapAround = wrapAround;
  }

  /**
   * Keeps the state between calls; wallTime is taken in milliseconds.
   */
  public final float smooth(long wallTime, float target) {
    float dt;
    // The first sample, or time going backwards, resets the value
    if (timestamp == 0 || wallTime < timestamp) {
      value = target;
    } else {
      // When wrapping, the target is moved by 360 so the filter follows the shorter arc, for
      // example 350 to 10 is treated as 350 to 370.
      if (wrapAround && Math.abs(target - value) * 2 > 360) {
        if (target < value) {
          target += 360;
        } else {
          target -= 360;
        }
      }
      // Virtual delta time. 1 => .1 seconds.
      dt = (wallTime - timestamp) / 100.0f;
      // Gaps longer than 1 s snap straight to the target instead of integrating.
      if (dt > 10 || dt < 0) {
        // Time shifted too radically for a smooth transition. Reset.
        value = target;
        velocity = 0;
      } else {
        while (dt > 0) {
          // Steps are capped at .5, so the last one may be shorter; each step is checked for
          // stability.
          step(Math.min(.5f, dt), target); // Subdivide for stability
          dt -= .5f;
        }
      }
    }
    timestamp = wallTime;
    if (wrapAround) {
      while (value >= 360) {
        value -= 360;
      }
      while (value < 0) {
        value += 360;
      }
    }
    return value;
  }

  private void step(float dt, float target) {
    float error = (target - value) / 10.0f;

    // Acceleration follows the square of the error, with its sign kept.
    velocity += error * Math.abs(error) * dt;

    // Attempt some exponential dampening
    if (velocity != 0) {
      float ratio = error * 10.0f / velocity;
      float velDamp = (float) (Math.exp(-ratio * ratio) * 1.0 + 0.5);
      // Once a step would remove all the velocity or more, motion stops instead of overshooting.
      if (dt * velDamp >= 1) {
        // Damping step too large, stop moving
        velocity = 0;
        return;
      }
      velocity -= velocity * velDamp * dt;
      value += velocity * dt;
    }
  }
}
