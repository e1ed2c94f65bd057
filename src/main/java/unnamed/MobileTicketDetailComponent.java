package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * View model factory of the detail screen: view models named in the key set would come from the
 * view model component; all others from the activity's own factory.
 */
public final class MobileTicketDetailComponent implements ViewModelProvider.Factory {
    public final ViewModelKeySet keys;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelComponentBuilder componentBuilder;

    public MobileTicketDetailComponent(ViewModelKeySet keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return delegate.create(modelClass, extras);
    }
}
