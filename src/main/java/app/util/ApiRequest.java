package app.util;

import app.net.RequestHelper;

/**
 * Stands in for the missing request helper AddDemandActivity calls; it is RequestHelper under
 * another name.
 */
public class ApiRequest<T> extends RequestHelper<T> {
}
