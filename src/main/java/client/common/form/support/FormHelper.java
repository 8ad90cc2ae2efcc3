package client.common.form.support;

import app.text.StringHelper;

/**
 * Stands in for the missing form helper AddConsumerActivity calls; it is StringHelper under
 * another name (the static members are StringHelper's).
 */
public class FormHelper extends StringHelper {
}
