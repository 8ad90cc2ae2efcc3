package base.widget;

import common.util.CommonUtils;

/**
 * Stands in for the missing helper AddWeltanorActivity calls; it is CommonUtils under another
 * name (limitToInteger, showDatePicker, showToast are CommonUtils').
 */
public class WidgetHelper extends CommonUtils {
}
