package cleanup.fragment.home;

import app.cleaner.feature.cleanup.vm.CleanupViewModel;

/**
 * The home screen's view model, shared through the activity.
 */
public class CleanupHomeViewModel extends CleanupViewModel {
}
