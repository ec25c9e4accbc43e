package com.didichuxing.diface.appeal.mexico;

import java.io.Serializable;

/**
 * The result of a materials submit (AppealSubmitter): the server's answer carries its code and
 * message in the envelope, which the submitting screen shows; the result itself has no field that
 * the app reads.
 */
public class SubmitResult implements Serializable {
}
