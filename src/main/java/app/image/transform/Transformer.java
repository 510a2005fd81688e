/*
 * Contract for turning one resource into another under the given options.
 */
package app.image.transform;

import resource.ClickContext;

import config.Options;

public interface Transformer {
    ClickContext transform(ClickContext clickDecision, Options options);
}
