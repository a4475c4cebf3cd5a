package zendesk.classic.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

import configurations.Configuration;
import settings.AgentDetails;
import settings.BotSettings;

/**
 * Interface defining a mechanism to provide implementations of
 * settings required by the Messaging SDK.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface MessagingProvider {

    /**
     * Implementations must return non-null values for all three settings.
     */
    @NonNull
    BotSettings getBotSettings();

    @NonNull
    AgentDetails getAnswerBotSettings();

    @NonNull
    List<Configuration> getConfigurations();
}
