// Stand-in for the CometChat chat SDK (com.cometchat.pro): an image, video, audio or file message. Without a file
// server, the stand-in's attachment URL is the file's own file: URL (or the URL set on the attachment).
package com.cometchat.pro.models;

import java.io.File;
import java.util.List;

public class MediaMessage extends BaseMessage {
    private File file;
    private String caption;
    private Attachment attachment;
    private List<Attachment> attachments;

    public MediaMessage(String receiverUid, File file, String messageType, String receiverType) {
        super(receiverUid, messageType, receiverType, "message");
        this.file = file;
    }

    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public Attachment getAttachment() { return attachment; }
    public void setAttachment(Attachment attachment) { this.attachment = attachment; }
    public List<Attachment> getAttachments() { return attachments; }
    public void setAttachments(List<Attachment> attachments) { this.attachments = attachments; }
}
