/*
 * Stand-in for the identity verification SDK's host settings (see safetysdk.VelleTraSdk): the
 * host hands one to init; the stand-in reads nothing from it.
 */
package safetyhost;

public interface HostConfig {
}
