// Does at build time what ARouter's register plugin does: writes a LogisticsCenter whose
// loadRouterMap() registers every route class that the processor generated, so that
// ARouter.init needs no scan of the APK's dex files (Robolectric has none).
// Usage: java scripts/ARouterRegister.java <dir holding arouter-api's classes> <target/classes>
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Rewrites LogisticsCenter so that its loadRouterMap method begins with one register call per
 * generated route class. The patched class is written into the classes directory given as the
 * second argument, under its own package path.
 */
public class ARouterRegister {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void main(String[] args) throws Exception {
        File library = new File(args[0], CENTER + ".class");
        File classes = new File(args[1]);
        List<String> names = new ArrayList<>();
        // listFiles gives null when the routes directory is absent, so no name is collected and
        // loadRouterMap gains no calls. The order of the names follows listFiles, which is
        // unspecified.
        File[] generated = new File(classes, ROUTES).listFiles();
        if (generated != null) {
            for (File f : generated) {
                String n = f.getName();
                if (!n.endsWith(".class")) continue;
                if (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Interceptors$$")
                        || n.startsWith("ARouter$$Providers$$")) {
                    // Strips the six characters of ".class" and turns the path into a dotted class
                    // name, e.g. ARouter$$Root$$app.class becomes
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    names.add((ROUTES + "/" + n.substring(0, n.length() - 6)).replace('/', '.'));
                }
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(library.toPath()));
        // With flags 0 the writer computes neither frames nor max stack, hence the visitMaxs
        // override. Passing the reader lets unchanged methods be copied as they are.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitCode() {
                        // The calls go before the method's own code. Each pushes the name with LDC
                        // and pops it in the static register(String), so the stack is empty again
                        // between calls.
                        super.visitCode();
                        for (String n : names) {
                            super.visitLdcInsn(n);
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                        }
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each injected pair needs one stack slot, so a method whose own code used
                        // no stack would otherwise declare too little and fail verification.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        File out = new File(classes, CENTER + ".class");
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), writer.toByteArray());
        System.out.println("ARouter: registered " + names);
    }
}
