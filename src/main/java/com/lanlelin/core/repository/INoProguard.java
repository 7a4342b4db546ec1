package com.lanlelin.core.repository;

/**
 * Marker for beans whose field names must survive shrinking (they map JSON, bundles or
 * request parameters). isAvailable() says whether the bean holds what its user needs;
 * AppUtils.isProguardAvailable(bean) is the null-safe form of the check.
 */
public interface INoProguard {
    boolean isAvailable();
}
