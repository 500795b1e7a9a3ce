// The example start (not a stand-in): loads the mod, then reads command lines from standard input as the
// operator player types them in chat and prints every feedback and error line. A line ending with a Tab
// prints the suggestions for the text before it.
package example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.commands.CommandSourceStack;

public final class ExampleStart {
    public static void main(String[] args) throws IOException {
        ExampleGame game = ExampleGame.get();
        // Chat shows no colour codes here, so they are dropped from the printed text.
        game.player.setMessageSink(message -> System.out.println(message.getString().replaceAll("§.", "")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("Type commands (e.g. /fenvavia list); end a line with a Tab for suggestions.");
        for (String line; (line = in.readLine()) != null; ) {
            boolean tab = line.endsWith("\t");
            String text = line.replace("\r", "").replace("\t", "");
            text = text.startsWith("/") ? text.substring(1) : text;
            CommandSourceStack source = game.player.m_20203_();
            if (tab) {
                StringBuilder out = new StringBuilder();
                for (Suggestion s : game.dispatcher.getCompletionSuggestions(game.dispatcher.parse(text, source)).join().getList()) {
                    out.append(s.getText()).append(' ');
                }
                System.out.println(out.toString().trim());
            } else if (!text.isBlank()) {
                try {
                    game.dispatcher.execute(text.trim(), source);
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }
}
