/*
 * One no-argument void call, inherited by both ImageEngine and KernelEcm.
 */
package com.ralredex.dietplan.component.image.api;

public interface LocalRequest {
    void displayLocal();
}
