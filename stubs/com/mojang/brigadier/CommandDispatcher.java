// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = walk(words, words.length, context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }

    /**
     * Takes raw input and returns strings, unlike Brigadier, which takes ParseResults and returns
     * a Suggestions future.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1], new ArrayList<>());
        for (ArgumentBuilder<S> child : walk(words, words.length - 1, context).children) {
            if (child.type == null) {
                builder.suggest(child.name);
            } else if (child.suggestionsProvider != null) {
                child.suggestionsProvider.getSuggestions(context, builder);
            }
        }
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < count; i++) {
            ArgumentBuilder<S> parent = node;
            for (ArgumentBuilder<S> child : parent.children) {
                if (child.type != null) {
                    context.arguments().put(child.name, child.type.parse(words[i]));
                }
                // An argument child accepts any word, so later siblings are never tried; Brigadier
                // prefers a literal naming the word and otherwise tries each argument.
                if (child.type != null || child.name.equals(words[i])) {
                    node = child;
                    break;
                }
            }
            if (node == parent) {
                throw new CommandSyntaxException("Unknown or incomplete command at: " + words[i]);
            }
        }
        return node;
    }
}
