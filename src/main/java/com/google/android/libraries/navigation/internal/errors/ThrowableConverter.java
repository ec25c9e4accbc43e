/*
 * Turns a Throwable and its chain of causes into a RouteProtos.Waypoint builder. convert makes the
 * outermost throwable the waypoint's metadata and then appends one entry per cause, following
 * getCause() until it returns null. convertThrowable records a throwable's class name, its message
 * when asked, and one frame per stack element, passing each element through addFrame and
 * fillFrame. Every direct field write on a builder comes after the same b.y() check, with o()
 * called when that check fails, and each write also ORs a bit into a flags field beside the value.
 */
package com.google.android.libraries.navigation.internal.errors;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.navstate.RouteProtos;

public final class ThrowableConverter {
    /**
     * The metadata is built before the cause loop, so it always describes the outermost throwable.
     * For an exception with two nested causes, metadata holds the outer one and addCause runs
     * twice: first for its direct cause, then for that cause's cause.
     */
    public static RouteProtos.Waypoint.WaypointBuilder convert(Throwable throwable, boolean verbose) {
        RouteProtos.Waypoint.WaypointBuilder waypoints = (RouteProtos.Waypoint.WaypointBuilder) RouteProtos.Waypoint.defaultInstance.o();
        ap_2.b_2 metadata = convertThrowable(throwable, false);
        if (!waypoints.b.y()) {
            waypoints.o();
        }

        RouteProtos.Waypoint waypoint = (RouteProtos.Waypoint) waypoints.b;
        RouteProtos.ThrowableMessage throwableMessage = (RouteProtos.ThrowableMessage) (ap_2) metadata.m();
        // getClass() throws NullPointerException if m() returned null, before metadata is assigned
        // or bit 1 is set.
        throwableMessage.getClass();
        waypoint.metadata = throwableMessage;
        // Only bit 1 is ORed in, so other bits already in id are kept.
        waypoint.id |= 1;

        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            waypoints.addCause(convertThrowable(cause, false));
        }

        return waypoints;
    }

    /**
     * Returns a fresh builder holding the fully qualified class name under bit 1, the message
     * under bit 2 only when verbose is true and getMessage() is non-null, and the stack frames in
     * order.
     */
    private static RouteProtos.ThrowableMessage.ThrowableMessageBuilder convertThrowable(Throwable throwable, boolean verbose) {
        RouteProtos.ThrowableMessage.ThrowableMessageBuilder waypoint = (RouteProtos.ThrowableMessage.ThrowableMessageBuilder) RouteProtos.ThrowableMessage.defaultInstance.o();
        String className = throwable.getClass().getName();
        if (!waypoint.b.y()) {
            waypoint.o();
        }

        RouteProtos.ThrowableMessage wp = (RouteProtos.ThrowableMessage) waypoint.b;
        wp.segment_detail |= 1;
        wp.identifier = className;
        if (verbose && throwable.getMessage() != null) {
            String msg = throwable.getMessage();
            if (!waypoint.b.y()) {
                waypoint.o();
            }

            // wp is fetched again from b after the check instead of reusing the earlier reference,
            // so the label goes to whatever b refers to at that point.
            wp = (RouteProtos.ThrowableMessage) waypoint.b;
            msg.getClass();
            wp.segment_detail |= 2;
            wp.label = msg;
        }

        StackTraceElement[] stack = null;

        // A stack trace that cannot be read is treated as empty.
        try {
            stack = throwable.getStackTrace();
        } catch (NullPointerException ignored) {
        }

        // A null array from getStackTrace is replaced by an empty one, so the loop adds no frames
        // instead of failing on stack.length.
        if (stack == null) {
            stack = new StackTraceElement[0];
        }

        StackTraceElement[] frames = stack;
        int length = stack.length;

        // Frames keep getStackTrace order, where element zero is the most recent call.
        for (int i = 0; i < length; ++i) {
            addFrame(waypoint, frames[i]);
        }

        return waypoint;
    }

    /**
     * A null stack element still adds a frame, left at the Frame default with no bits set; only
     * non-null elements are filled in.
     */
    private static void addFrame(RouteProtos.ThrowableMessage.ThrowableMessageBuilder segmentBuilder, StackTraceElement stackFrame) {
        RouteProtos.ThrowableMessage.Frame.FrameBuilder segment = (RouteProtos.ThrowableMessage.Frame.FrameBuilder) RouteProtos.ThrowableMessage.Frame.defaultInstance.o();
        if (stackFrame != null) {
            fillFrame(segment, stackFrame);
        }

        segmentBuilder.addFrame(segment);
    }

    /**
     * Sets the class name under bit 1, the method name under bit 2, the line number under bit 8,
     * and the file name under bit 4 only when getFileName() is non-null. A frame without a file
     * name therefore ends with bit_flags equal to 1 | 2 | 8 = 11.
     */
    private static void fillFrame(RouteProtos.ThrowableMessage.Frame.FrameBuilder frameBuilder, StackTraceElement stackFrame) {
        String className = stackFrame.getClassName();
        if (!frameBuilder.b.y()) {
            frameBuilder.o();
        }

        RouteProtos.ThrowableMessage.Frame frame = (RouteProtos.ThrowableMessage.Frame) frameBuilder.b;
        className.getClass();
        frame.bit_flags |= 1;
        frame.info = className;
        className = stackFrame.getMethodName();
        if (!frameBuilder.b.y()) {
            frameBuilder.o();
        }

        frame = (RouteProtos.ThrowableMessage.Frame) frameBuilder.b;
        className.getClass();
        frame.bit_flags |= 2;
        frame.value = className;
        // The line number is stored as returned. This includes the negative values
        // StackTraceElement reports when no line is known, such as -2 for a native method.
        int lineNumber = stackFrame.getLineNumber();
        if (!frameBuilder.b.y()) {
            frameBuilder.o();
        }

        frame = (RouteProtos.ThrowableMessage.Frame) frameBuilder.b;
        frame.bit_flags |= 8;
        frame.validation_flags = lineNumber;
        if (stackFrame.getFileName() != null) {
            className = stackFrame.getFileName();
            if (!frameBuilder.b.y()) {
                frameBuilder.o();
            }

            frame = (RouteProtos.ThrowableMessage.Frame) frameBuilder.b;
            className.getClass();
            frame.bit_flags |= 4;
            frame.file = className;
        }

    }
}
