// Stand-in for the mimo SDK's string helper: a builder that starts with the given text.
package support.text.outline.strings;

public class StringBuilders {
    public static StringBuilder newMessage(String start) {
        return new StringBuilder(start);
    }
}
