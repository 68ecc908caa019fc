/*
 * Stand-in for the game server, which is not rebuilt here. It listens on a loopback port, prints
 * every frame a client sends (command byte, payload length, payload), named and decoded where the
 * client sends it by itself, answers command -27, sends the player and its map after the login,
 * and a map with its monsters when the client asks to change map. It simulates no combat.
 *
 * Usage: java -cp target/classes server.GameServer PORT [SCENARIO]
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameServer {
    /** What the client's messages to the world handler are called there. */
    static final int PLAYER = 10;
    static final int MAP = 11;

    private final List<Map<String, String>> lines;

    GameServer(List<Map<String, String>> lines) {
        this.lines = lines;
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 1 ? read(args[1]) : Collections.emptyList());
        ServerSocket socket = new ServerSocket(Integer.parseInt(args[0]), 5, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + socket.getLocalSocketAddress());
        while (true) {
            Socket client = socket.accept();
            new Thread(() -> server.serve(client)).start();
        }
    }

    /**
     * A scenario: one thing a line, a word and then key=value pairs; # starts a comment.
     */
    static List<Map<String, String>> read(String file) throws IOException {
        List<Map<String, String>> lines = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file))) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            values.put("", words[0]);
            for (int i = 1; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                values.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            lines.add(values);
        }
        return lines;
    }

    private void serve(Socket socket) {
        System.out.println("client " + socket.getRemoteSocketAddress());
        try (DataInputStream in = new DataInputStream(socket.getInputStream());
             DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            while (true) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(payload));
                StringBuilder hex = new StringBuilder();
                for (byte b : payload) {
                    hex.append(String.format(" %02x", b));
                }
                System.out.println("frame " + command + " [" + payload.length + "]" + hex);
                String decoded = decode(command, data, out);
                if (decoded != null) {
                    System.out.println("  " + decoded);
                }
                System.out.flush();
            }
        } catch (IOException e) {
            System.out.println("client gone: " + e);
        }
    }

    private String decode(byte command, DataInputStream in, DataOutputStream out) throws IOException {
        switch (command) {
        case -27:
            send(out, -27, new byte[0]);
            return "hello, answered";
        case -29:
            byte sub = in.readByte();
            if (sub == -125) {
                return "client info: device " + in.readByte() + ", language " + in.readByte() + ", touch "
                        + in.readBoolean() + ", screen " + in.readInt() + "x" + in.readInt() + ", sound "
                        + in.readBoolean() + ", full screen " + in.readBoolean() + ", platform " + in.readUTF()
                        + ", " + in.readByte() + ", " + in.readInt() + ", channel " + in.readByte() + ", build "
                        + in.readInt() + ", version " + in.readUTF();
            }
            if (sub == -127) {
                String text = "login: name " + in.readUTF() + ", password " + in.readUTF() + ", '" + in.readUTF()
                        + "', '" + in.readUTF() + "', '" + in.readUTF() + "', random '" + in.readUTF() + "', type "
                        + in.readByte();
                sendPlayer(out);
                sendMap(out, number(find("player"), "map", 0));
                return text + "; sent player and map";
            }
            return null;
        case 34:
            short map = in.readShort();
            sendMap(out, map);
            return "change map to " + map + "; sent map";
        case 41:
            return "select skill " + in.readShort();
        case 4:
        case 73:
            int count = in.readByte();
            String targets = "cast on monsters";
            for (int i = 0; i < count; i++) {
                targets += " " + in.readByte();
            }
            targets += ", players";
            while (in.available() > 0) {
                targets += " " + in.readInt();
            }
            return targets;
        case 60:
            String monsters = "cast on monsters";
            while (in.available() > 0) {
                monsters += " " + in.readByte();
            }
            return monsters;
        case 5:
            return "cast on self, player " + in.readInt();
        case 62:
            return "revive player " + in.readInt();
        case 1:
            return "move to " + in.readShort() + "," + in.readShort();
        case 17:
            return "target monster " + in.readByte();
        case 42:
            return "click at " + in.readByte() + "," + in.readByte();
        case 107:
            return "action " + in.readByte();
        case 11:
            return "use item in slot " + in.readByte();
        default:
            return null;
        }
    }

    private Map<String, String> find(String kind) {
        List<Map<String, String>> found = all(kind);
        return found.isEmpty() ? new HashMap<>() : found.get(0);
    }

    private static int number(Map<String, String> line, String key, int part) {
        String value = line.get(key);
        return value == null ? 0 : Integer.parseInt(value.split("[/,]")[part]);
    }

    private void sendPlayer(DataOutputStream out) throws IOException {
        Map<String, String> player = find("player");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeInt(number(player, "id", 0));
        data.writeShort(number(player, "hp", 0));
        data.writeShort(number(player, "hp", 1));
        data.writeShort(number(player, "mp", 0));
        data.writeShort(number(player, "mp", 1));
        data.writeShort(number(player, "tile", 0));
        data.writeShort(number(player, "tile", 1));
        data.writeByte(number(player, "state", 0));
        data.writeByte(number(player, "weapon", 0));
        data.writeByte(number(player, "route", 0));
        data.writeByte(number(player, "route", 1));
        List<Map<String, String>> skills = all("skill");
        data.writeByte(skills.size());
        for (Map<String, String> skill : skills) {
            data.writeShort(number(skill, "id", 0));
            data.writeByte(number(skill, "kind", 0));
            data.writeShort(number(skill, "group", 0));
            data.writeInt(number(skill, "cooldown", 0));
            data.writeShort(number(skill, "reach", 0));
            data.writeShort(number(skill, "reach", 1));
            data.writeByte(number(skill, "targets", 0));
        }
        List<Map<String, String>> effects = all("effect");
        data.writeByte(effects.size());
        for (Map<String, String> effect : effects) {
            data.writeShort(number(effect, "type", 0));
            data.writeShort(number(effect, "group", 0));
            data.writeByte(number(effect, "subtype", 0));
            data.writeShort(number(effect, "seconds", 0));
        }
        List<Map<String, String>> items = all("item");
        data.writeByte(items.size());
        for (Map<String, String> item : items) {
            data.writeByte(number(item, "slot", 0));
            data.writeShort(number(item, "type", 0));
            data.writeShort(number(item, "category", 0));
        }
        send(out, PLAYER, bytes.toByteArray());
    }

    private void sendMap(DataOutputStream out, int map) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        List<Map<String, String>> monsters = new ArrayList<>();
        for (Map<String, String> monster : all("monster")) {
            if (number(monster, "map", 0) == map) {
                monsters.add(monster);
            }
        }
        data.writeShort(map);
        data.writeByte(monsters.size());
        for (Map<String, String> monster : monsters) {
            data.writeByte(number(monster, "index", 0));
            data.writeByte(number(monster, "kind", 0));
            data.writeShort(number(monster, "hp", 0));
            data.writeShort(number(monster, "hp", 1));
            data.writeShort(number(monster, "phase", 0));
            data.writeByte(number(monster, "level", 0));
            data.writeShort(number(monster, "tile", 0));
            data.writeShort(number(monster, "tile", 1));
            data.writeByte(number(monster, "flags", 0));
        }
        send(out, MAP, bytes.toByteArray());
    }

    private List<Map<String, String>> all(String kind) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> line : lines) {
            if (line.get("").equals(kind)) {
                found.add(line);
            }
        }
        return found;
    }

    private static synchronized void send(DataOutputStream out, int command, byte[] payload) throws IOException {
        out.writeByte(command);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
        System.out.println("sent " + command + " [" + payload.length + "]");
    }
}
