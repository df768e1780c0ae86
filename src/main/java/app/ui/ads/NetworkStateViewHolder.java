package app.ui.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

import app.paging.NetworkState;
import app.paging.NetworkStatus;
import kotlin.jvm.functions.Function0;

/**
 * The extra row of the paged lists: a spinner while loading, the error and a retry button after a
 * failure. The retry button calls the list's retry callback.
 */
public final class NetworkStateViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;
    public final TextView errorMessageTextView;
    public final Button retryButton;

    public NetworkStateViewHolder(View itemView, Function0<?> retryCallback) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progressBar);
        errorMessageTextView = itemView.findViewById(R.id.errorMessageTextView);
        retryButton = itemView.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(v -> retryCallback.invoke());
    }

    public static NetworkStateViewHolder create(ViewGroup parent, Function0<?> retryCallback) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_state, parent, false);
        return new NetworkStateViewHolder(view, retryCallback);
    }

    /**
     * Shows the state: the spinner while running, the message and the retry button when failed.
     * Every list that creates this row hands it a retry callback, including those that report
     * their network state as unsupported (blocks, coins), so the button shows on any failure.
     */
    public void bind(NetworkState state, int position, boolean showMessage, boolean networkStateSupported) {
        NetworkStatus status = state != null ? state.status : null;
        progressBar.setVisibility(status == NetworkStatus.RUNNING ? View.VISIBLE : View.GONE);
        boolean failed = status == NetworkStatus.FAILED;
        retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
        boolean hasMessage = showMessage && state != null && state.msg != null;
        errorMessageTextView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
        errorMessageTextView.setText(hasMessage ? state.msg : null);
    }
}
