// Stand-in for the MSA device-id SDK's com.bun.miitmdid.interfaces.IdSupplier (vendor SDK, served
// by no registry): what the id listener receives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    /** The OAID, or "" when there is none. */
    String getOAID();
}
