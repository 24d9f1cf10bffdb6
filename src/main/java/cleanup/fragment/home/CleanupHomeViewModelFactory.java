/*
 * Creates a fresh CleanupHomeViewModel for whatever class the provider asks for, cast unchecked to
 * the requested type.
 */
package cleanup.fragment.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CleanupHomeViewModelFactory implements ViewModelProvider.Factory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CleanupHomeViewModel();
    }
}
