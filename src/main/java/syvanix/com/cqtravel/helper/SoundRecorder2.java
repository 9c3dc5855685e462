/*
 * Records the microphone as mono 16-bit PCM at 16 kHz into a timestamped .pcm file under a
 * recorder folder on external storage. start opens an AudioRecord and hands the read-and-write
 * loop to a cached thread pool. stop or cancel clear the volatile isRecording flag, which ends
 * that loop, then release the recorder. stop converts the file to .wav on the pool by prepending a
 * 44-byte RIFF header, while cancel deletes it. From the first start until destroy, another pool
 * task samples the shared audiodata buffer about every 100 ms and pushes a 0 to 1 level to the
 * WaveView and OnVolume.
 */
package syvanix.com.cqtravel.helper;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import syvanix.com.cqtravel.view.WaveView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 波形绘制
 */
public class SoundRecorder2
{
    private WaveView waveView;
    private Handler handler;
    //音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private String outputFileFolder = "/recorder";
    private int audioSource = MediaRecorder.AudioSource.MIC;
    //音频采样率
    private int sampleRateInHz = 16000;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private AudioRecord audioRecord;
    // 缓冲区字节大小
    private int bufferSizeInBytes = AudioRecord
            .getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    /**
     * Volatile because the writer thread polls it while start, stop and cancel change it from the
     * caller's thread.
     */
    private volatile boolean isRecording = false;
    private boolean isDestory = false;
    private String currentFilePath;
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Lets initWaveView start the volume loop only once per instance; that loop then runs across
     * recordings until destroy.
     */
    private boolean isFirst;
    private Float normalAmplitude;
    private OnVolume onVolume;
    /**
     * Only used for a timed wait in updateMicStatus; nothing notifies it, so each wait lasts 100
     * ms unless the thread is interrupted.
     */
    private final Object mLock = new Object();


    public SoundRecorder2(WaveView waveView)
    {
        this.waveView = waveView;
        isFirst = true;
        handler = new Handler(Looper.getMainLooper());
    }

    private void initWaveView()
    {
        if (isFirst)
        {
            waveView.setAmplitude(0.8f);
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    updateMicStatus();
                }
            });
            isFirst = false;
        }
    }

    public interface IConvertCallback
    {
        void onSuccess(File convertedFile);
        void onFailure(Exception e);
    }

    class AudioRecordThread implements Runnable
    {
        @Override
        public void run()
        {
            writeDataToFile();
        }
    }

    /**
     * The flag is cleared first so the writer loop stops reading. A RuntimeException from stop or
     * release is swallowed, and the file is then left in place.
     */
    public void cancel(){
        isRecording = false;
        if (audioRecord != null)
        {
            try
            {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                File file = new File(currentFilePath);
                file.delete();
            }
            catch (RuntimeException e)
            {
            }

        }
    }

    public void destroy(){
        // isDestory ends the volume loop at its next check, and shutdownNow interrupts the waiting
        // thread, so mLock.wait throws and the loop exits.
        cancel();
        isDestory = true;
        executorService.shutdownNow();
    }

    /**
     * The file path and a started AudioRecord must exist before the writer is submitted, because
     * writeDataToFile reads both fields when it begins. The file is named <external
     * root>/recorder/<current millis>.pcm.
     */
    public void start(OnVolume onVolume)
    {
        normalAmplitude = null;
        initWaveView();
        this.onVolume = onVolume;
        isRecording = true;
        createRecorderFile();
        currentFilePath = getOutputFolder() + "/"+ System.currentTimeMillis() + ".pcm";
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat,
                bufferSizeInBytes);
        audioRecord.startRecording();
        executorService.submit(new AudioRecordThread());
    }

    /**
     * filePath is captured, so a later start() that changes currentFilePath does not redirect the
     * conversion. No callback runs when audioRecord is already null or stop throws.
     */
    public void stop(final IConvertCallback convertCallback){
        isRecording = false;
        if (audioRecord != null)
        {
            try
            {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                //需将PCM数据转换为wav格式
                final String filePath = currentFilePath;
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        copyWaveFile(filePath, filePath.replace(".pcm", ".wav"), convertCallback);
                    }
                });
            }
            catch (RuntimeException e)
            {
            }
        }
    }
    private void copyWaveFile(String inFilename, String outFilename, final IConvertCallback convertCallback) {
        FileInputStream in = null;
        FileOutputStream out = null;
        long totalAudioLen = 0;
        long totalDataLen = totalAudioLen + 36;
        long longSampleRate = sampleRateInHz;
        int channels = 1;
        // 16 bits × 16000 samples × 1 channel ÷ 8 = 32000 bytes per second.
        long byteRate = 16 * sampleRateInHz * channels/8;
        byte[] data = new byte[bufferSizeInBytes];

        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            totalAudioLen = in.getChannel().size();
            // The RIFF size counts the 36 header bytes after the size field plus the audio.
            // Example: 10 s of audio is 320000 bytes, so totalDataLen is 320036 and the .wav is
            // 320044 bytes.
            totalDataLen = totalAudioLen + 36;
            WriteWaveFileHeader(out, totalAudioLen, totalDataLen,
                    longSampleRate, channels, byteRate);

            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            in.close();
            out.close();
            // The .pcm file is removed only after a full copy; on any exception it stays and
            // onFailure is posted instead.
            File pcm = new File(inFilename);
            pcm.delete();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(convertCallback != null){
                        convertCallback.onSuccess(new File(outFilename));
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(convertCallback != null){
                        convertCallback.onFailure(e);
                    }
                }
            });
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 任何一种文件在头部添加相应的头文件才能够确定的表示这种文件的格式，
     * wave是RIFF文件结构，每一部分为一个chunk，其中有RIFF WAVE chunk， FMT
     * Chunk，Fact chunk,Data chunk,other chunks
     */
    private void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen,
                                     long totalDataLen, long longSampleRate, int channels, long byteRate)
            throws IOException {
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Each 32-bit field is written little-endian, lowest byte first; only the low 32 bits of a
        // length are kept.
        header[4] = (byte) (totalDataLen & 0xff);// 数据大小
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W';// WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt ' 帧标识
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // 过滤字节
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // 格式类型(PCM)
        header[21] = 0;
        header[22] = (byte) channels;// 通道数
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff);// 采样率
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff);// 音频数据传送速率
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Block alignment: 1 channel × 16 bits ÷ 8 = 2 bytes per sample frame.
        header[32] = (byte) (channels*16/8);// 确定系统一次要处理多少个这样字节的数据(确定缓冲区)
        header[33] = 0;
        header[34] = 16;// 每个样本的数据位数
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xff);// 实际音频数据大小
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }

    /**
     * Replaced at each recording and filled by the writer thread while updateMicStatus reads it
     * without a lock; null before the first recording, which gives volume 0.
     */
    byte[] audiodata;
    private int readsize;

    //将录音的数据写入文件
    private void writeDataToFile() {

        FileOutputStream fos = null;
        // Local copy, so stop() or cancel() nulling the field does not affect this loop.
        AudioRecord recorder = audioRecord;
        //新建一个byte数组用来存一些字节数据，大小为缓冲区大小
        audiodata = new byte[bufferSizeInBytes];

        try {
            File file = new File(currentFilePath);
            //如果文件存在，则删除
            if (file.exists()) {
                file.delete();
            }
            //创建文件
            file.createNewFile();
            //以文件输出流来写数据
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            // If the file cannot be created the task ends, but the AudioRecord keeps running until
            // stop or cancel.
            e.printStackTrace();
            return;
        }

        try {
            while (isRecording == true) {
                // Blocks until data arrives; zero reads and negative error codes are skipped by
                // the check below.
                readsize = recorder.read(audiodata, 0, bufferSizeInBytes);
                if (readsize > 0) {
                    try {
                        fos.write(audiodata, 0, readsize);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            try {
                fos.close();// 关闭写入流
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算音量
     */
    private double doubleCalculateVolume(byte[] buffer) {
        if (buffer == null)
            return 0;
        double sumVolume = 0.0;
        double avgVolume = 0.0;
        double volume = 0.0;

        //   计算平均振幅
        for (int j = 0; j < buffer.length; j += 2) {
            int v1 = buffer[j] & 0xff;
            int v2 = buffer[j + 1] & 0xff;
            int temp = v1 + (v2  << 8);// 小端
            if (temp >= 0x8000) {
                temp = 0xffff - temp;
            }
            sumVolume += Math.abs(temp);
        }

        // Example: two samples of magnitude 1000 in a 4-byte buffer give sum 2000, avgVolume 2000
        // / 4 / 2 = 250, and volume 10 × log10(251) ≈ 24.
        avgVolume = sumVolume  / buffer.length / 2;
        volume = Math.log10(1 + avgVolume) * 10;
        return volume;
    }

    private void updateMicStatus() {
        try {
            while (!isDestory) {
                double volume = doubleCalculateVolume(audiodata);


                normalAmplitude = 15f;
                Float r = 0f;
                // The level r is 0 below 15, rises linearly over the next 12 and is capped at 1.
                // Example: volume 24 gives r = 9 / 12 = 0.75 and wave amplitude 0.8 + 1.4 × 0.75 =
                // 1.85; volume 30 gives r = 1 and amplitude 2.2.
                if (volume >= normalAmplitude) {
                    //12表示分贝间隔值
                    if (Math.abs(volume - normalAmplitude) / 12 > 1) {
                        r = 1f;
                    } else {
                        r = (float) (Math.abs(volume - normalAmplitude) / 12);
                    }
                }
                waveView.setAmplitude(0.8f+1.4f*r);
                synchronized (mLock)
                {
                    final Float amplitude = r;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onVolume != null)
                            {
                                onVolume.onVolume(amplitude);
                            }
                        }
                    });
                    //重复计算最大振幅（并传出数据）
                    mLock.wait(100);
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * mkdir creates only the last folder level and its result is ignored; if it fails, the
     * AudioRecord still starts but the writer task ends when it cannot create the file.
     */
    private void createRecorderFile()
    {
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String folder = sdCard + outputFileFolder;
        File file = new File(folder);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private String getOutputFolder(){
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String folder = sdCard + outputFileFolder;
        return folder;
    }

    /**
     * percent is the level r from updateMicStatus, between 0 and 1, delivered on the main thread.
     */
    public interface OnVolume{
        void onVolume(float percent);
    }
}
