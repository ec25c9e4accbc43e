/*
 * Converts a throwable and its cause chain into a SegmentList proto. buildTraceProto sets the
 * throwable's own segment as the header and appends one item per cause. buildThrowableProto builds
 * each segment from the class name and one point per stack frame. Fields are written straight into
 * each builder's instance after copyOnWrite, with presence bits marking which ones are set.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.actions.SegmentMessages.Point2;
import com.google.android.libraries.navigation.internal.actions.SegmentMessages.Segment2;
import com.google.android.libraries.navigation.internal.actions.SegmentMessages.SegmentList;

/**
 * Builds trace protos from Throwable objects.
 */
public final class ThrowableProtoConverter {

    /** Builds a SegmentList proto from the given throwable (and its causes). */
    public static SegmentList.Builder buildTraceProto(Throwable throwable) {
        Throwable nextThrowable = throwable;
        SegmentList.Builder segmentListBuilder = (SegmentList.Builder) SegmentList.DEFAULT_INSTANCE.createBuilder();
        Segment2.Builder segmentBuilder = buildThrowableProto(throwable);
        // The builder's instance may not be mutable, so it is copied before its fields are written
        // directly; the same check precedes every direct write below.
        if (!segmentListBuilder.instance.isMutable()) {
            segmentListBuilder.copyOnWrite();
        }
        SegmentList segmentList = (SegmentList) segmentListBuilder.instance;
        segmentList.header = (Segment2) segmentBuilder.build();
        // Bit 1 marks the header as present.
        segmentList.presenceBits |= 1;

        // Walks getCause until it returns null; e.g. a RuntimeException caused by an IOException
        // yields that header and one item for the IOException, while a throwable with no cause
        // yields no items.
        do {
            nextThrowable = nextThrowable.getCause();
            if (nextThrowable != null) {
                segmentBuilder = buildThrowableProto(nextThrowable);
                segmentListBuilder.addItems(segmentBuilder);
            }
        } while (nextThrowable != null);

        return segmentListBuilder;
    }

    /** Builds a Segment2 proto from the given throwable. */
    private static Segment2.Builder buildThrowableProto(Throwable throwable) {
        Segment2.Builder segmentBuilder = (Segment2.Builder) Segment2.DEFAULT_INSTANCE.createBuilder();
        String name = throwable.getClass().getName();
        if (!segmentBuilder.instance.isMutable()) {
            segmentBuilder.copyOnWrite();
        }
        Segment2 segment = (Segment2) segmentBuilder.instance;
        segment.presenceBits |= 1;
        segment.name = name;

        StackTraceElement[] stackTrace = null;

        // A NullPointerException from getStackTrace leaves the segment with its name and no
        // points.
        try {
            stackTrace = throwable.getStackTrace();
        } catch (NullPointerException e) {
            // Noop: leaving the segment empty
        }

        if (stackTrace != null) {
            StackTraceElement[] frames = stackTrace;
            int count = stackTrace.length;

            for (int i = 0; i < count; ++i) {
                StackTraceElement frame = frames[i];
                addStackFrame(segmentBuilder, frame);
            }
        }

        return segmentBuilder;
    }

    /** Adds a point to the given segment builder corresponding to the given stack frame. */
    private static void addStackFrame(Segment2.Builder segmentBuilder, StackTraceElement frame) {
        Point2.Builder pointBuilder = (Point2.Builder) Point2.DEFAULT_INSTANCE.createBuilder();
        // A null frame still adds an empty point, so the point count matches the frame count.
        if (frame != null) {
            fillStackFrame(pointBuilder, frame);
        }

        segmentBuilder.addPoints(pointBuilder);
    }

    /** Maps the fields of the given stack trace element to fields of the proto. */
    private static void fillStackFrame(Point2.Builder pointBuilder, StackTraceElement frame) {
        // Presence bits set below are 1 for class, 2 for method, 8 for line and 4 for file.
        String className = frame.getClassName();
        if (!pointBuilder.instance.isMutable()) {
            pointBuilder.copyOnWrite();
        }
        Point2 classPoint = (Point2) pointBuilder.instance;
        classPoint.presenceBits |= 1;
        classPoint.className = className;
        String methodName = frame.getMethodName();
        if (!pointBuilder.instance.isMutable()) {
            pointBuilder.copyOnWrite();
        }
        Point2 methodPoint = (Point2) pointBuilder.instance;
        methodPoint.presenceBits |= 2;
        methodPoint.methodName = methodName;
        // The line number is copied as is, including the negative values StackTraceElement uses
        // when it is unknown.
        int lineNumber = frame.getLineNumber();
        if (!pointBuilder.instance.isMutable()) {
            pointBuilder.copyOnWrite();
        }
        Point2 linePoint = (Point2) pointBuilder.instance;
        linePoint.presenceBits |= 8;
        linePoint.lineNumber = lineNumber;
        String fileName = frame.getFileName();
        // A frame without a file name leaves bit 4 clear.
        if (fileName != null) {
            if (!pointBuilder.instance.isMutable()) {
                pointBuilder.copyOnWrite();
            }
            Point2 filePoint = (Point2) pointBuilder.instance;
            filePoint.presenceBits |= 4;
            filePoint.fileName = fileName;
        }
    }
}
