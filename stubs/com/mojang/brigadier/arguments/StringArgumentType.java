// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class StringArgumentType {
    public static ArgumentType<String> word() {
        return word -> {
            // Brigadier's word() stops reading at the first such character instead of throwing.
            if (!word.matches("[0-9A-Za-z_.+-]+")) {
                throw new CommandSyntaxException("Invalid unquoted string '" + word + "'");
            }
            return word;
        };
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
