// Stand-in for AnyLayer 2.x: the listener types a layer reports to.
package per.goweii.anylayer;

import android.view.View;

public final class LayerManager {
    private LayerManager() { }

    public interface OnLayerClickListener { void onClick(AnyLayer anyLayer, View v); }

    public interface OnLayerShowListener {
        void onShowing(AnyLayer anyLayer);

        void onShown(AnyLayer anyLayer);
    }

    public interface OnLayerDismissListener {
        void onDismissing(AnyLayer anyLayer);

        void onDismissed(AnyLayer anyLayer);
    }
}
