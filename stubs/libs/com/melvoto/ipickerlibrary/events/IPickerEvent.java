/*
 * Stand-in for com.melvoto.ipickerlibrary.events.IPickerEvent of the maker's image picker library
 * (never published): the EventBus event IPickerActivity posts with the chosen images, each entry
 * "file:" + the image's absolute path.
 */
package com.melvoto.ipickerlibrary.events;

import java.util.List;

public class IPickerEvent {
    public List<String> selected;

    public IPickerEvent(List<String> selected) {
        this.selected = selected;
    }
}
