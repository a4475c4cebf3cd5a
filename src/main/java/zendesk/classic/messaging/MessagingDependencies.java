/*
 * Declares what the messaging screen needs from its host: resources, the MessagingConfiguration,
 * attachment settings with the object from getBelvedere, a MessagingPresenter and a Picasso image
 * loader, plus a builder taking context, configuration and fields.
 */
package zendesk.classic.messaging;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;

import java.util.List;

import settings.BelvedereSettings;

/**
 * Defines dependencies needed by the messaging SDK.
 */
public interface MessagingDependencies {

    Resources getResources();

    MessagingConfiguration getConfiguration();

    BelvedereSettings getBelvedereSettings();

    zendesk.belvedere.a_2 getBelvedere();

    MessagingPresenter getPreferences();

    Picasso getPicasso();

    /**
     * Defines the builder for the dependencies.
     */
    interface Builder {

        Builder configuration(MessagingConfiguration configuration);

        Builder fields(List<ConversationField> fields);

        MessagingDependencies build();

        Builder context(Context context);
    }
}
