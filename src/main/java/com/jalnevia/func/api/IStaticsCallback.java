/*
 * Receives events by id, optionally with a map of string key-value parameters.
 */
package com.jalnevia.func.api;

import java.util.Map;

public interface IStaticsCallback {

  void onEvent(String eventId);

  void onEvent(String eventId, Map<String, String> params);

}
