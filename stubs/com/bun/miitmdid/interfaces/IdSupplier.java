// Stand-in for the MSA device-id service's id holder.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
