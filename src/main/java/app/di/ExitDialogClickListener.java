/*
 * Button handler for the exit prompt: it dismisses the dialog, stops BlockchainService and then
 * finishes the prompt's activity.
 */
package app.di;

import android.content.DialogInterface;

import com.blockchain.android.service.BlockchainService;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Its this$0 field is the activity that is both stopped and finished.
     */
    public final ExitPrompt prompt;

    public ExitDialogClickListener(ExitPrompt prompt, StringBuilder builder) {
        this.prompt = prompt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        BlockchainService.Companion.stop(this.prompt.this$0);
        this.prompt.this$0.finish();
    }
}
