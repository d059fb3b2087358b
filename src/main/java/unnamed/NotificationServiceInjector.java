package unnamed;

import com.google.gson.Gson;
import com.ralvalix.driver.data.source.NotificationService;

import dagger.MembersInjector;

/**
 * Static setters that each overwrite one field on an existing NotificationService; they are
 * independent, so call order does not matter.
 */
public final class NotificationServiceInjector implements MembersInjector<NotificationService> {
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
