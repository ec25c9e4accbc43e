/*
 * Stand-in for the identity verification SDK's host delegate (see safetysdk.VelleTraSdk): the
 * host sets one; the stand-in asks nothing of it.
 */
package safetyhost;

public interface HostDelegate {
}
