/*
 * Carries a Status, an optional message and a payload of type T.
 */
package app.recipe.viewmodel;

import com.jalnevia.func.base.viewmodel.Status;

public class StatusResource<T> {
    public String message;
    public Status status;
    public T data;
    public StatusResource() {
    }
    public StatusResource(T data) {
        this.data = data;
    }
}
