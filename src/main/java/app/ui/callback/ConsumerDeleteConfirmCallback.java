/*
 * Runs when the consumer delete confirmation is accepted, reaching the consumers screen through
 * its owning row menu callback and deleting there.
 */
package app.ui.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;

/**
 * 删除
 */
public class ConsumerDeleteConfirmCallback extends VoidCallback {

    /**
     * 所属
     */
    public final ConsumerItemMenuCallback owner;

    public ConsumerDeleteConfirmCallback(ConsumerItemMenuCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.activity.deleteConsumer();
    }
}
