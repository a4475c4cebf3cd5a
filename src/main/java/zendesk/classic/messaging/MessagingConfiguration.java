/*
 * Holds the messaging screen's settings by copying the values of a mutable builder, and the result
 * reaches MessagingActivity inside an Intent. The builder's build saves its conversation fields in
 * ConversationFieldStore and keeps only the returned id; getConversationFields later loads them
 * back by that id. createIntent first stores the configuration list, then builds, then attaches
 * the result to an Intent through ConfigurationHelper. Title and bot name prefer an override
 * string and otherwise fall back to a string resource.
 */
package zendesk.classic.messaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import configurations.Configuration;
import configurations.ConfigurationHelper;
import settings.AgentDetails;
import settings.ConversationFieldStore;
import util.StringUtils;

// Settings of the messaging screen: toolbar title, bot name and avatar, conversation fields and further configurations
public class MessagingConfiguration implements Configuration {

    /**
     * Key returned by ConversationFieldStore.save; the fields themselves are not held by this
     * object.
     */
    public final String conversationId;
    /**
     * The same list object as the builder's configurations field, not a copy.
     */
    public final List<Configuration> configurations;

    @StringRes
    public final int titleResId;
    @Nullable
    public final String titleOverride;

    @StringRes
    public final int botNameResId;
    @Nullable
    public final String botNameOverride;

    public final boolean avatarEnabled;
    @DrawableRes
    public final int avatarResId;

    // Created on first use and cached
    @Nullable
    public AgentDetails answerBotSettings;

    public  MessagingConfiguration(@NonNull MessagingConfigurationBuilder configurationBuilder, @NonNull String conversationId) {
        this.configurations = MessagingConfigurationBuilder.getConfigurations(configurationBuilder);
        this.conversationId = conversationId;
        this.titleOverride = MessagingConfigurationBuilder.getTitleOverride(configurationBuilder);
        this.titleResId = MessagingConfigurationBuilder.getTitleResId(configurationBuilder);
        this.botNameOverride = MessagingConfigurationBuilder.getBotNameOverride(configurationBuilder);
        this.botNameResId = MessagingConfigurationBuilder.getBotNameResId(configurationBuilder);
        this.avatarResId = MessagingConfigurationBuilder.getAvatarResId(configurationBuilder);
        this.avatarEnabled = MessagingConfigurationBuilder.isAvatarEnabled(configurationBuilder);
    }

    @Override
    public List<Configuration> getConfigurations() {
        // Hands the stored list and this instance to ConfigurationHelper.add and returns whatever
        // it produces.
        return ConfigurationHelper.getInstance().add(configurations, this);
    }

    @NonNull
    public AgentDetails getAnswerBotSettings(Resources resources) {
        // Built once and cached: later calls return the same object even when given other
        // Resources, so the bot name comes from the first Resources passed.
        if (answerBotSettings == null) {
            // The id string is the fixed ANSWER_BOT, the name comes from resolveBotName and the
            // avatar from avatarResId.
            answerBotSettings = new AgentDetails(resolveBotName(resources), "ANSWER_BOT", true, avatarResId);
        }
        return answerBotSettings;
    }

    @Nullable
    public List<ConversationField> getConversationFields() {

        // Looks the fields up by the id that build received from save; the annotation allows a
        // null result.
        return ConversationFieldStore.INSTANCE.load(conversationId);
    }

    public String getTitle(Resources resources) {
        // When StringUtils.hasLength accepts titleOverride, that text is shown; otherwise
        // titleResId is resolved, which defaults to R.string.zui_toolbar_title.
        return StringUtils.hasLength(titleOverride) ? titleOverride : resources.getString(titleResId);
    }

    public boolean isAvatarEnabled() {
        return avatarEnabled;
    }


    public final String resolveBotName(Resources resources) {
        // Same rule as getTitle: a non-empty botNameOverride wins, otherwise botNameResId, which
        // defaults to R.string.zui_default_bot_name.
        return StringUtils.hasLength(botNameOverride) ? botNameOverride : resources.getString(botNameResId);
    }


    /**
     * Mutable builder with public fields; its defaults give the standard toolbar title, the
     * default bot name and the default bot avatar, with avatar display off.
     */
    public static class MessagingConfigurationBuilder {
        /***
         * The configurations passed on with the intent
         */
        public List<Configuration> configurations = new ArrayList<>();

        /***
         * Overrides the toolbar title
         */
        public String titleOverride;
        @StringRes
        public int titleResId = R.string.zui_toolbar_title;

        /**
         * Not copied into MessagingConfiguration; build saves this list in ConversationFieldStore
         * and keeps only the id.
         */
        public List<ConversationField> conversationFields = new ArrayList<>();

        /***
         * Overrides the default bot display name
         */
        public String botNameOverride;

        @StringRes
        public int botNameResId = R.string.zui_default_bot_name;

        public boolean avatarEnabled = false;

        @DrawableRes
        public int avatarResId = R.drawable.zui_avatar_bot_default;

        public MessagingConfigurationBuilder() {
            // NO-op
        }

        /**
         * Raw List return type; it hands back the builder's own list by reference.
         */
        public static List getConfigurations(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.configurations;
        }

        public static String getTitleOverride(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.titleOverride;
        }

        public static int getTitleResId(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.titleResId;
        }

        public static String getBotNameOverride(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.botNameOverride;
        }

        public static int getBotNameResId(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.botNameResId;
        }

        public static int getAvatarResId(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.avatarResId;
        }

        public static boolean isAvatarEnabled(MessagingConfigurationBuilder messagingConfigurationBuilder) {
            return messagingConfigurationBuilder.avatarEnabled;
        }

        @NonNull
        public Configuration build(Context context) {
            // The context argument is not used; each call saves the current fields again and gets
            // an id back for the new configuration.
            final String conversationId =  ConversationFieldStore.INSTANCE.save(conversationFields);
            return new MessagingConfiguration(this, conversationId);
        }


        /*
        Stores the given configurations, builds this configuration and puts it into an intent for the Messaging Activity
        */
        @SuppressLint("RestrictedApi")
        public Intent createIntent(@NonNull Context context, @NonNull List<Configuration> configurations) {
            // Replaces any configurations set earlier on this builder; the caller's list becomes
            // the builder's list and then the built configuration's list.
            this.configurations = configurations;
            final Configuration configuration = build(context);
            Intent intent = new Intent(context, MessagingActivity.class);
            ConfigurationHelper.getInstance().addToIntent(intent, configuration);
            return intent;


        }

        /***
         * Returns an intent for the Messaging Activity with the given configurations.
         *
         * @param context The context for creating the Intent
         * @param configurations The configurations to pass on with the Intent
         * @return An Intent that can be fired to launch the Messaging Activity
         */
        public Intent createIntent(@NonNull Context context, @NonNull Configuration... configurations) {
            // Arrays.asList gives a fixed-size list backed by the array, and that list is what
            // gets stored.
            return createIntent(context, Arrays.asList(configurations));
        }

        public void startActivity(@NonNull Context context, List<Configuration> configurations) {
            // Builds a new Intent on each call, which also runs build and saves the conversation
            // fields again.
            context.startActivity(createIntent(context,configurations));
        }

        public MessagingConfigurationBuilder setAvatarResId(@DrawableRes int avatarResId) {
            this.avatarResId = avatarResId;
            return this;
        }


        public MessagingConfigurationBuilder setBotNameResId(@StringRes int botNameResId) {
            this.botNameResId = botNameResId;
            return this;
        }


        public MessagingConfigurationBuilder setConversationFields(List<ConversationField> conversationFields) {
            // Keeps the given list itself, so changes made to it before build are included.
            this.conversationFields = conversationFields;
            return this;
        }

        public MessagingConfigurationBuilder setConversationFields(ConversationField... conversationFields) {
            // Arrays.asList gives a fixed-size list backed by the given array.
            this.conversationFields = Arrays.asList(conversationFields);
            return this;
        }

        public MessagingConfigurationBuilder setTitleResId(@StringRes int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

    }
}
