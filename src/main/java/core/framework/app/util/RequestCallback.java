package core.framework.app.util;

import app.base2.ResultCallback;

/**
 * Stands in for the missing request callback TeaIndustryActivity passes to RequestHelper; it is
 * ResultCallback under another name.
 */
public abstract class RequestCallback<T> extends ResultCallback<T> {
}
