/*
 * Dagger members injector that fills three fields of a NotificationService: the persistent-store
 * session, the Gson instance and the notification repository. injectMembers takes one value from
 * each provider, in that order, and passes it to a static setter. The static setters can also be
 * called alone to set one field. They assign the fields directly, so those fields must be visible
 * from this package.
 */
package unnamed;

import com.google.gson.Gson;
import com.ralvalix.driver.data.source.NotificationService;

import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;

public final class NotificationServiceInjector implements MembersInjector<NotificationService> {
  private final Provider<SqlPersistentStore> sessionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  @Inject
  public NotificationServiceInjector(Provider<SqlPersistentStore> sessionProvider, Provider<Gson> gsonProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(NotificationService instance) {
    injectSession(instance, sessionProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectSession(NotificationService service, SqlPersistentStore session) {
    service.session = session;
  }

  public static void injectGson(NotificationService service, Gson gson) {
    service.gson = gson;
  }

  public static void injectRepository(NotificationService service, NotificationRepository repository) {
    service.repository = repository;
  }
}
