/*
 * Lets a ViewModelProvider build a MobileTicketViewModel tied to a chosen MobileTicketRepository,
 * which a provider's default no-argument construction cannot supply.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brametro.melonticket.mobileticket.repository.MobileTicketRepository;
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;

/**
 * Builds the mobile-ticket view model over the given repository.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final MobileTicketRepository repository;
    public final int kind;

    public ViewModelFactory(MobileTicketRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Callers must ask for MobileTicketViewModel. The model is built for any modelClass and
        // the cast is unchecked, so a mismatch shows up only where the result is used.
        return (T) new MobileTicketViewModel(repository);
    }
}
