package zendesk.classic.messaging;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Injects the dependencies into a {@link MessagingActivity}.
 */
public interface MessagingComponent {
    /**
     * Fills the injected fields of the given activity; call it before those fields are used.
     */
    void inject(MessagingActivity belvedereActivity);

    /**
     * Defines the builder for the component.
     */
    interface Builder {
        MessagingComponent build();

        /**
         * The activity the component is built for; it is set along with dependencies before
         * build().
         */
        Builder activity(AppCompatActivity activity);

        Builder dependencies(MessagingDependencies uiDependencies);
    }
}
