package com.login.base.repository.bean;

import com.lanlelin.core.repository.INoProguard;

/**
 * What login interceptors hand each other. Subclasses narrow isAvailable() to the fields their
 * step needs; the base bean is always available.
 */
public class BaseLoginBean implements INoProguard {

    @Override
    public boolean isAvailable() {
        return true;
    }
}
