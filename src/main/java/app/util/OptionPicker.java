package app.util;

import app.net.PickerLauncher;

/**
 * Stands in for the missing list picker AddDemandActivity calls; it is PickerLauncher under
 * another name.
 */
public class OptionPicker extends PickerLauncher {
}
