import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

/**
 * Build step: writes each class's string table, as the data file holds it, into that class's
 * SourceFile attribute. Each line of the data file is a class's internal name, a tab, the text.
 */
public class StampSourceFiles {

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[1]);
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] entry = line.split("\t", 2);
            Path classFile = classes.resolve(entry[0] + ".class");
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(classFile)).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public void visitSource(String source, String debug) {
                    super.visitSource(entry[1], debug);
                }
            }, 0);
            Files.write(classFile, writer.toByteArray());
        }
    }
}
