/*
 * Builds a GeneratedMessage by editing a mutable instance made from an immutable default instance.
 * buildPartial freezes the working instance in place through its schema and returns it. Any later
 * edit must first call ensureMutable, which swaps in a new mutable copy merged from the frozen
 * one. build does the same as buildPartial and then checks that the result is initialized. clone
 * gets a new builder from dispatch(5) on the default instance and hands it the frozen instance, so
 * both builders share it until one of them calls ensureMutable.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {

    public GeneratedMessage instance;
    public final GeneratedMessage defaultInstance;

    public MessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;

        if (defaultInstance.isMutable()) {
            // Internal.fail is expected to throw; the throw null after it is reached only if fail
            // returns, and it raises NullPointerException.
            Internal.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (GeneratedMessage)defaultInstance.newMutableInstance();
    }

    /**
     * On failure this throws UninitializedException, but the instance has already been frozen by
     * buildPartial.
     */
    public final GeneratedMessage build() {
        GeneratedMessage result = this.buildPartial();
        if (!GeneratedMessage.isInitialized(result, true)) {
            throw new UninitializedException();
        }
        return result;
    }

    /**
     * Freezing happens only while the instance is mutable, so a second call returns the same
     * frozen object without work.
     */
    public final GeneratedMessage buildPartial() {
        if (instance.isMutable()) {
            GeneratedMessage generatedMessage = this.instance;
            generatedMessage.getClass();
            SchemaRegistry.INSTANCE.schemaFor(generatedMessage.getClass()).makeImmutable(generatedMessage);
            generatedMessage.markImmutable();
        }
        return this.instance;
    }

    public final Object clone() {
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dispatch(5);
        // buildPartial freezes this builder's instance first, so both builders hold one immutable
        // message and each copies it on its next ensureMutable.
        messageBuilder.instance = (GeneratedMessage) buildPartial();
        return messageBuilder;
    }

    // Replaces an immutable instance with a fresh mutable copy of its contents.
    public final void ensureMutable() {
        if (!instance.isMutable()) {
            GeneratedMessage generatedMessage = (GeneratedMessage) defaultInstance.newMutableInstance();
            GeneratedMessage generatedMessage2 = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(generatedMessage.getClass()).mergeFrom(generatedMessage, generatedMessage2);
            this.instance = generatedMessage;
        }
    }
}
