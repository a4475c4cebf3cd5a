/*
 * Builds each messaging Event subtype from its payload and stamps it with the time read from the
 * shared DateProvider at the moment of the call. Every create method calls provider.now() itself,
 * so an event's timestamp reflects when the factory was asked to build it, not when its payload
 * was made.
 */
package zendesk.classic.messaging;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dates.DateProvider;

/**
 * Factory for the Messaging {@link Event}s.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class EventFactory {
    /**
     * Sole source of timestamps here; every create method reads now() exactly once per event it
     * builds.
     */
    public final DateProvider provider;

    public EventFactory(DateProvider provider) {
        this.provider = provider;
    }

    @NonNull
    public Event createMessageEvent(MessagingItem.Message event) {
        return new Event.Message(event, provider.now());
    }

    @NonNull
    public Event createDialogEvent(MessagingItem.Dialog.Definition definition) {
        return new Event.Dialog(definition, provider.now());
    }

    @NonNull
    public Event createTranscriptEvent(MessagingItem.Entry event) {
        return new Event.Transcript(event, provider.now());
    }

    @NonNull
    public Event createFieldEvent(MessagingItem.Entry event) {
        return new Event.Field(event, provider.now());
    }

    @NonNull
    public Event createPairEvent(MessagingItem.Content contentEvent, MessagingItem.PairedItem pairedEvent) {
        return new Event.Pair(contentEvent, pairedEvent, provider.now());
    }

    public Event createResultEvent(int resultCode) {
        // Argument order differs here: the timestamp comes first and the result code second, while
        // most other events take the timestamp last.
        return new Event.Result(provider.now(), resultCode);
    }

    public Event createActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // Request code, result code and Intent are passed on unchanged, together with the creation
        // time.
        return new Event.ActivityResult(requestCode, resultCode, data, provider.now());
    }

    @NonNull
    public Event createLoadingEvent() {
        return new Event.Loading(provider.now());
    }

    @NonNull
    public Event createErrorEvent(MessagingItem.Entry error) {
        return new Event.Failure(error, provider.now());
    }

    @NonNull
    public Event createStatusEvent(MessagingItem.Status status) {
        return new Event.Status(status, provider.now());
    }

    @NonNull
    public Event createAttachmentsEvent(@NonNull List<File> attachments) {
        // The caller's list is copied into a new ArrayList, so later changes the caller makes to
        // its own list do not reach the event.
        return new Event.Attachments(new ArrayList<>(attachments), provider.now());
    }

    @NonNull
    public Event createTextEvent(String text) {
        return new Event.Text(text, provider.now());
    }

    @NonNull
    public Event createFieldSelectEvent(ConversationField.Selection selectionDetails) {
        return new Event.FieldSelect(selectionDetails, provider.now());
    }

    @NonNull
    public Event createEmptyEvent() {
        return new Event.Empty(provider.now());
    }

    @NonNull
    public Event createClearEvent() {
        return new Event.Clear(provider.now());
    }

}
