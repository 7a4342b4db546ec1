// Stand-in for the MSA device-id SDK's com.bun.miitmdid.interfaces.IIdentifierListener (vendor
// SDK, served by no registry).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
