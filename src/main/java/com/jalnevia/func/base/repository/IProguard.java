package com.jalnevia.func.base.repository;

import java.io.Serializable;

/**
 * Marker for the module's beans whose field names must survive shrinking: they map the JSON of
 * the calorie back end and travel in bundles (putSerializable), hence Serializable.
 * isAvailable() says whether the bean holds what its screen needs; CommonUtils.isValid(bean) is
 * the null-safe form of the check.
 */
public interface IProguard extends Serializable {
    boolean isAvailable();
}
