/*
 * Declares one method returning a list of objects paired with strings.
 */
package com.ralredex.dietplan.module.settings.web;

import android.util.Pair;

import java.util.List;

public interface WebJsInterface {
    List<Pair<Object, String>> getJsInterfaces();
}
