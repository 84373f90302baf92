// Stand-in for Brigadier's LongArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class LongArgumentType {
    public static ArgumentType<Long> longArg(long min) {
        return word -> {
            // Rejects 19-digit numbers that Brigadier would still read as a long.
            if (!word.matches("-?\\d{1,18}")) {
                throw new CommandSyntaxException("Invalid long '" + word + "'");
            }
            long value = Long.parseLong(word);
            if (value < min) {
                throw new CommandSyntaxException("Long must not be less than " + min + ", found " + value);
            }
            return value;
        };
    }

    public static long getLong(CommandContext<?> context, String name) {
        return context.getArgument(name, Long.class);
    }
}
