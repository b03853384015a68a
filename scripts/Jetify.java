// Does for the ARouter processor what Android's jetifier does for annotation processors:
// writes a copy of its jar in which the support library's Fragment reads as AndroidX's, so that
// @Route on an androidx Fragment is accepted. Usage: java scripts/Jetify.java <in.jar> <out.jar>
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Copies the input jar entry by entry, passing each .class file through an ASM visitor that swaps
 * one string constant and writing every other entry unchanged.
 */
public class Jetify {
    private static final String SUPPORT = "android.support.v4.app.Fragment";
    private static final String ANDROIDX = "androidx.fragment.app.Fragment";

    private static Object map(Object value) {
        // Only a value equal to the dotted support Fragment name is replaced. Other strings, other
        // constant types and null pass through, and slash-form names in descriptors or type
        // references are not touched.
        return SUPPORT.equals(value) ? ANDROIDX : value;
    }

    public static void main(String[] args) throws Exception {
        try (JarFile in = new JarFile(args[0]); JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]))) {
            for (Enumeration<JarEntry> e = in.entries(); e.hasMoreElements(); ) {
                JarEntry entry = e.nextElement();
                byte[] bytes = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    // Flags 0 suffice because swapping one constant for another changes neither
                    // stack use nor control flow.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                        @Override
                        public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                            // A field's constant initial value, such as a static final String, is
                            // mapped as well as constants loaded in code.
                            return super.visitField(access, name, desc, sig, map(value));
                        }

                        @Override
                        public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                            return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, exc)) {
                                @Override
                                public void visitLdcInsn(Object value) {
                                    super.visitLdcInsn(map(value));
                                }
                            };
                        }
                    }, 0);
                    bytes = writer.toByteArray();
                }
                // The new entry carries only the name, so attributes such as the source entry's
                // modification time are not copied.
                out.putNextEntry(new JarEntry(entry.getName()));
                out.write(bytes);
            }
        }
    }
}
