package com.adyen.threeds2.internal.security.checker;

/**
 * An interface for providing various different security checks.
 */
public interface SecurityChecker extends DebuggerAttachedSecurityChecker, DeviceRootedSecurityChecker, EmulatorSecurityChecker, IntegritySecurityChecker, OsSupportedSecurityChecker {}
